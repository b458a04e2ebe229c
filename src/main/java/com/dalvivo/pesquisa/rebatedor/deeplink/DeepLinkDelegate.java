/*
 * Wraps the single app registry in a list for DeepLinkDispatch, which then resolves incoming links
 * against the registry's entries.
 */
package com.dalvivo.pesquisa.rebatedor.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;
import java.util.Map;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

    public DeepLinkDelegate(AppDeepLinkModuleRegistry appDeepLinkModuleRegistry) {
        super(Arrays.asList(appDeepLinkModuleRegistry));
    }

    /**
     * The map supplies values for configurable path segments when URIs are matched.
     */
    public DeepLinkDelegate(AppDeepLinkModuleRegistry appDeepLinkModuleRegistry, Map<String, String> configurablePathSegmentReplacements) {
        super(Arrays.asList(appDeepLinkModuleRegistry), configurablePathSegmentReplacements);
    }
}
