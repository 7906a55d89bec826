// Stand-in for the channel's sign-in and billing SDK (not rebuilt here): the order handed to pay.
package com.zqhy.sdk.model;

public class PayParams {
    public String extendsinfo;
    public String username;
    public String token;
    public String role_id;
    public String serverid;
    public float amount;
    public String product_name;
    public String servername;
}
