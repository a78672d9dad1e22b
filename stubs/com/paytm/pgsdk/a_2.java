// Stand-in for a minified class of the Paytm payment-gateway SDK (com.paytm.pgsdk.a_2; payment is stood in), named by app/ui/util/AlertWebChromeClient.
package com.paytm.pgsdk;

public class a_2 {
}
