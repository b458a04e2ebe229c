/*
 * Registers the app's deep links with DeepLinkDispatch, mapping each URI under one URI scheme to a
 * method of ProxyActivity. Each entry has Type.METHOD, so a match is handled by calling the named
 * method rather than by opening an activity class directly. Versioned paths map to separate
 * methods, so "pagamento/v2/payment" calls paymentHubFisico and "pagamento/v3/payment" calls
 * paymentV3. The entry list, the match index and the replacement keys together are what
 * DeepLinkDelegate searches.
 */
package com.dalvivo.pesquisa.rebatedor.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.dalvivo.pesquisa.rebatedor.ProxyActivity;

import java.util.Arrays;
import java.util.Collections;

public final class AppDeepLinkModuleRegistry extends BaseRegistry {
    public AppDeepLinkModuleRegistry() {
        // The entry list is wrapped as unmodifiable, and the empty third array means no path
        // segment needs a configurable replacement.
        super(Collections.unmodifiableList(Arrays.asList(
                new DeepLinkEntry("getnet://pagamento/v1/authentication", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "authentication"),
                new DeepLinkEntry("getnet://pagamento/v1/checkstatus", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "checkStatus"),
                new DeepLinkEntry("getnet://pagamento/v1/checksubsellers", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "checkSubSellers"),
                new DeepLinkEntry("getnet://pagamento/v1/getinfos", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "getinfos"),
                new DeepLinkEntry("getnet://pagamento/v1/payment", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "payment"),
                new DeepLinkEntry("getnet://pagamento/v1/pre-authorization", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "preAuthorization"),
                new DeepLinkEntry("getnet://pagamento/v1/readcard", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "readcard"),
                new DeepLinkEntry("getnet://pagamento/v1/refund", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "refund"),
                new DeepLinkEntry("getnet://pagamento/v1/reprint", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "reprint"),
                new DeepLinkEntry("getnet://pagamento/v2/payment", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "paymentHubFisico"),
                new DeepLinkEntry("getnet://pagamento/v2/pre-authorization", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "preAuthorizationV2"),
                new DeepLinkEntry("getnet://pagamento/v3/payment", DeepLinkEntry.Type.METHOD, ProxyActivity.class, "paymentV3")
        )), Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }

    /**
     * Supplies the string from which Utils.readMatchIndexFromStrings builds the lookup index that
     * the base registry uses to match incoming URIs.
     */
    private static String matchIndex0() {
        return
                  ""
                ;
    }
}
