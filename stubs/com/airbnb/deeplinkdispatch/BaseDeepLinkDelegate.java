/*
 * Stub: replaces BaseDeepLinkDelegate of com.airbnb:deeplinkdispatch, whose served versions take
 * a List<? extends Parser> instead of the registries deeplink/DeepLinkDelegate passes. Written
 * from its callers (deeplink/DeepLinkDelegate, deeplink/HandlerDeepLinkActivity), not a copy of
 * the library: it dispatches the activity's URI to the matching entry's method.
 */
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {

    private final List<? extends BaseRegistry> registries;
    private final Map<String, String> configurablePathSegmentReplacements;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this(registries, Collections.<String, String>emptyMap());
    }

    /**
     * Each "<key>" in a template is replaced by configurablePathSegmentReplacements' value for key
     * before matching.
     */
    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries, Map<String, String> configurablePathSegmentReplacements) {
        this.registries = registries;
        this.configurablePathSegmentReplacements = configurablePathSegmentReplacements;
    }

    /**
     * Finds the entry matching the URI of the activity's intent and starts the Intent its method
     * returns for (activity, bundle), where the bundle holds the URI's query parameters as strings
     * and then the intent's own extras (so a boolean extra stays a boolean). The Intent is started
     * with FLAG_ACTIVITY_FORWARD_RESULT, so the result set by the activity it starts goes to
     * whoever started this activity, which may then finish at once. A URI that matches no entry
     * starts nothing.
     */
    public void dispatchFrom(Activity activity) {
        // Unlike the library's dispatchFrom, which returns a DeepLinkResult, this stub returns
        // nothing, and the bundle built below holds only the query parameters and the intent's
        // extras, without the deep-link flag and URI entries that the library adds.
        Intent source = activity.getIntent();
        Uri uri = source.getData();
        if (uri == null) {
            return;
        }
        DeepLinkEntry entry = null;
        for (BaseRegistry registry : registries) {
            entry = registry.match(uri, configurablePathSegmentReplacements);
            if (entry != null) {
                break;
            }
        }
        if (entry == null) {
            return;
        }

        Bundle parameters = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            parameters.putString(name, uri.getQueryParameter(name));
        }
        if (source.getExtras() != null) {
            parameters.putAll(source.getExtras());
        }

        Intent target;
        try {
            target = (Intent) entry.activityClass
                    .getMethod(entry.method, Context.class, Bundle.class)
                    .invoke(null, activity, parameters);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Deep link method " + entry.method + " failed for " + uri, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No static " + entry.method + "(Context, Bundle) in " + entry.activityClass, e);
        }
        target.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        activity.startActivity(target);
    }
}
