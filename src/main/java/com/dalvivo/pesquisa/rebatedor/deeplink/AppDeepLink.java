/*
 * Annotation that carries one or more deep-link URI strings in its value array.
 */
package com.dalvivo.pesquisa.rebatedor.deeplink;

public @interface AppDeepLink {
    String[] value();
}
