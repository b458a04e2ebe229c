/*
 * Presenter-view contract: presenters observe lifecycles and receive their view through setView.
 */
package com.dalvivo.pesquisa.rebatedor.base;

import androidx.lifecycle.LifecycleObserver;

public interface BaseContract {
    interface Presenter<T> extends LifecycleObserver {
        void setView(T view);
    }

    interface View {
    }
}
