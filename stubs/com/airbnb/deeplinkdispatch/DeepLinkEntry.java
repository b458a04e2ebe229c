/*
 * Stub: replaces DeepLinkEntry of com.airbnb:deeplinkdispatch, whose served versions do not have
 * the constructor deeplink/AppDeepLinkModuleRegistry calls. Written from that caller, not a copy
 * of the library: one registered URI template and the static method that handles it.
 */
package com.airbnb.deeplinkdispatch;

/**
 * A URI template (scheme://host/path, no query) and the static method of activityClass, taking
 * (Context, Bundle) and returning the Intent to start, that handles the URIs it matches.
 */
public final class DeepLinkEntry {

    /**
     * Only METHOD exists in this stub, while the library's Type also has CLASS, for entries that
     * start an activity class directly.
     */
    public enum Type {
        METHOD
    }

    final String uriTemplate;
    final Type type;
    final Class<?> activityClass;
    final String method;

    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, String method) {
        this.uriTemplate = uriTemplate;
        this.type = type;
        this.activityClass = activityClass;
        this.method = method;
    }
}
