/*
 * Fragment base whose getListener casts the hosting context to T, so the host must implement T.
 */
package com.dalvivo.pesquisa.rebatedor.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public class BaseFragment<T> extends Fragment implements LifecycleOwner {

    protected T getListener() {
        return (T) getContext();
    }
}
