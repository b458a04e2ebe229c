/*
 * Empty marker interface that declares no members of its own.
 */
package com.dalvivo.pesquisa.rebatedor.deeplink;

public interface AppDeepLinkModule {
}
