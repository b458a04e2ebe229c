/*
 * Stub: replaces BaseRegistry of com.airbnb:deeplinkdispatch-base, whose served versions take a
 * Set<String> third argument instead of the String[] that deeplink/AppDeepLinkModuleRegistry
 * passes. Written from that caller, not a copy of the library: it holds the entries and finds the
 * one a URI matches.
 */
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The deep links of one module. */
public class BaseRegistry {

    private final List<DeepLinkEntry> entries;

    /**
     * matchIndex and pathSegmentReplacementKeys are accepted as the generated registry passes
     * them but not used: matching walks the entries' templates instead of a match index.
     */
    public BaseRegistry(List<DeepLinkEntry> entries, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
    }

    /**
     * The first entry whose template has the URI's scheme, host (both case-insensitive) and path,
     * after each "<key>" in the template is replaced by its value in replacements; the query does
     * not take part. Null when none matches.
     */
    DeepLinkEntry match(Uri uri, Map<String, String> replacements) {
        // Unlike the library, this stub has no path placeholders: a {name} segment in a template
        // matches only that literal text and puts no parameter in the bundle.
        for (DeepLinkEntry entry : entries) {
            String template = entry.uriTemplate;
            for (Map.Entry<String, String> replacement : replacements.entrySet()) {
                template = template.replace("<" + replacement.getKey() + ">", replacement.getValue());
            }
            Uri candidate = Uri.parse(template);
            if (candidate.getScheme().equalsIgnoreCase(uri.getScheme())
                    && candidate.getHost().equalsIgnoreCase(uri.getHost())
                    && Objects.equals(candidate.getPath(), uri.getPath())) {
                return entry;
            }
        }
        return null;
    }
}
