/*
 * Encrypts and decrypts strings with a symmetric cipher whose algorithm and transformation come
 * from SsjjFNUtility.dd and whose key is the static akey. encrypt pads the text, encrypts it under
 * a fresh random IV, puts the IV in front, Base64-encodes the bytes and swaps each Base64
 * character through replaceBase64Chars. decrypt reverses those steps in the opposite order. The
 * key is static state shared by every caller, so setKey has to run before either direction is
 * used.
 */
package com.lanvelor.ucd.utlis;

import android.os.Build;

import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.cz.Base64Utils;
import com.lanvelor.fnsdk.core.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class UcdSecUtils {

    //标准base64字符表
    private static final char[] base64OriginChars = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
            'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
            'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
            'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    //自定义base64字符表
    private static final char[] base64ManualChars = ""
            .toCharArray();

    /**
     * Shared by encrypt and decrypt, whose SecretKeySpec is built from its UTF-8 bytes; only
     * setKey changes it.
     */
    private static String akey = "";

    private static final String method = SsjjFNUtility.dd("");

    private static final String methodMode = SsjjFNUtility.dd("");

    //初始化向量，16位
    private static String aiv = "1234567812345678";

    /**
     * pkcs7Padding填充方式
     */
    public static String pkcs7Padding(String plainData, Integer blockSize) throws UnsupportedEncodingException {
        // Counts UTF-8 bytes, so the pad is always 1 to blockSize. With blockSize 16, the 3-byte
        // "abc" gets 13 pad chars, and a 16-byte input gets a full extra block of 16.
        int padding = blockSize - (plainData.getBytes("UTF-8").length % blockSize);
        String padValue = "";
        for (int i = 0; i < padding; i++) {
            // Each pad char's code is the pad count, and a code below 128 takes one UTF-8 byte, so
            // the padded byte length becomes a multiple of blockSize.
            padValue += (char) padding;
        }
        return plainData + padValue;
    }

    /**
     * base64转码置换
     *
     * @param dataType 1原始-自定义，2自定义-原始
     */
    public static String replaceBase64Chars(String pBaseResult, int dataType) {
        char[] targetChars;//目标字符串
        char[] destChars;//新字符串
        if (1 == dataType) {
            targetChars = base64OriginChars;
            destChars = base64ManualChars;
        } else {
            targetChars = base64ManualChars;
            destChars = base64OriginChars;
        }

        HashMap<Character, Character> hashMap = new HashMap<>(targetChars.length);

        // Pairs the two tables by index, so position i of one table maps to position i of the
        // other.
        for (int i = 0; i < targetChars.length; i++) {
            hashMap.put(targetChars[i], destChars[i]);
        }

        //循环每一个字母,如果是"="则不转换，非"="则转成 自定义的字符串对应的字母
        StringBuilder stb = new StringBuilder(pBaseResult);
        StringBuilder stbFinal = new StringBuilder();
        for (int i = 0; i < stb.length(); i++) {
            // '=' is Base64 padding and passes through unchanged in both directions.
            if (stb.charAt(i) == '=') {
                stbFinal.append('=');
            } else {
                stbFinal.append(hashMap.get(stb.charAt(i)));
            }
        }
        return stbFinal.toString();
    }

    /**
     * 加密
     */
    public static String encrypt(String data) throws Exception {
        try {
            //aiv参数是随机向量，长度16
            aiv = StringUtil.getRandomCharAndNum(16);
            byte[] iv = aiv.getBytes();

            Cipher cipher = Cipher.getInstance(methodMode);

            int blockSize = cipher.getBlockSize();
            //使用pkcs7Padding填充转换数据
            String plain = pkcs7Padding(data, blockSize);
            //转成二进制
            byte[] dataBytes = plain.getBytes("UTF-8");
            //构造密钥
            SecretKeySpec keyspec = new SecretKeySpec(akey.getBytes("UTF-8"), method);
            //IvParameterSpec指定初始化向量
            IvParameterSpec ivspec = new IvParameterSpec(iv);

            //Cipher类初始化 ENCRYPT_MODE加密模式
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            //加密
            byte[] encrypted = cipher.doFinal(dataBytes);

            //合并iv和加密内容的字节数组
            byte[] encryptedWithIv = new byte[iv.length + encrypted.length];
            // The output puts the IV first and the ciphertext after it, and decrypt splits it in
            // that order.
            System.arraycopy(iv, 0, encryptedWithIv, 0, iv.length);
            System.arraycopy(encrypted, 0, encryptedWithIv, iv.length, encrypted.length);

            String baseResult;// encode
            // java.util.Base64 needs API 26. Older devices use Base64Utils, with line breaks
            // stripped so that both branches give a single line.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                baseResult = Base64.getEncoder().encodeToString(encryptedWithIv);
            } else {
                baseResult = Base64Utils.encode(encryptedWithIv).replaceAll("\n", "").replaceAll("\r", "");
            }

            //base64转码置换
            return replaceBase64Chars(baseResult, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * 解密
     */
    public static String decrypt(String encrypted) throws Exception {
        try {

            Cipher cipher = Cipher.getInstance(methodMode);
            // Also the length of the IV split off below, which matches the 16 bytes encrypt writes
            // when the block size is 16.
            Integer blockSize = cipher.getBlockSize();

            //base64转码置换
            String pEncrypted = replaceBase64Chars(encrypted, 2);

            byte[] encryptedWithIv;//decode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encryptedWithIv = Base64.getDecoder().decode(pEncrypted.getBytes("UTF-8"));
            } else {
                encryptedWithIv = Base64Utils.decode(pEncrypted.getBytes("UTF-8"));
            }

            //前blockSize位为iv
            byte[] iv = Arrays.copyOfRange(encryptedWithIv, 0, blockSize);
            // Uses the same akey as encrypt, so the key set at decryption time has to be the one
            // that encrypted the data.
            SecretKeySpec keyspec = new SecretKeySpec(akey.getBytes("UTF-8"), method);
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);

            //从blockSize开始 到结束
            byte[] original = cipher.doFinal(Arrays.copyOfRange(encryptedWithIv, blockSize, encryptedWithIv.length));

            // trim() drops chars with codes up to 32 from both ends, which removes any leftover
            // pkcs7Padding chars when the block size is 32 or less.
            return new String(original).trim();
        } catch (
                Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 设置私密key
     */
    public static void setKey(String key) {
        // An empty key is ignored and akey keeps its previous value.
        if (!StringUtil.isStringEmpty(key))
            akey = key;
    }

}
