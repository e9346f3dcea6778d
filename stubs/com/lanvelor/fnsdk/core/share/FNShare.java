// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host has no share platforms of its own: a share goes to Android's share sheet (an
// ACTION_SEND chooser) with the item's text and link, or its image file.
package com.lanvelor.fnsdk.core.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanvelor.fnsdk.core.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FNShare {
    private static final FNShare sInstance = new FNShare();

    public static FNShare getInstance() {
        return sInstance;
    }

    public void init(Activity activity) {
        LogUtil.i("share init: no share platforms, shares go to the system share sheet");
    }

    public List<String> getSurportList() {
        return new ArrayList<String>();
    }

    public void share(Activity activity, String target, FNShareItem item, FNShareListener listener) {
        item.shareTo = target;
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{item.desc, item.link, item.imageUrl}) {
            if (!isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        if (text.length() == 0 && isEmpty(item.imagePath)) {
            listener.onFail(item, "nothing to share");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (text.length() > 0) {
            send.putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        if (!isEmpty(item.title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, item.title);
        }
        if (!isEmpty(item.imagePath)) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.imagePath)));
            send.setType("image/*");
        } else {
            send.setType("text/plain");
        }
        activity.startActivity(Intent.createChooser(send, item.title));
        listener.onSucceed(item);
    }

    public void share(final Activity activity, final List<String> list, final FNShareItem item,
                      final FNShareDialogListener dialogListener, final FNShareListener listener) {
        if (list == null || list.isEmpty()) {
            dialogListener.onShowFail(item, "no share platform");
            return;
        }
        String[] names = list.toArray(new String[0]);
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = list.get(which);
                        dialogListener.onClickShareTo(name, item);
                        share(activity, name, item, listener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialogListener.onCancel(item);
                    }
                })
                .show();
        dialogListener.onShowSucc(item);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
