// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// a product the game asks a platform to sell.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
    public String productId = "";
    public String productName = "";
    public String price = "";
}
