/*
 * Typed holder for R.layout.activity_splash under the data-binding runtime, with public fields for
 * the btnTryAgain Button, the loading ProgressBar and the txtErrorInternet TextView. A subclass
 * constructor sets the fields once. The static inflate and bind methods send the layout id to
 * ViewDataBinding, which returns the binding registered for that layout. Overloads without a
 * component look up DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
 */
package privivia.com.kuranishqip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privivia.com.kuranishqip.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final Button btnTryAgain;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView txtErrorInternet;

    /**
     * Reached only through a subclass; localFieldCount is forwarded to ViewDataBinding for
     * observable-field tracking.
     */
    protected ActivitySplashBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button btnTryAgain, final ProgressBar loading, final TextView txtErrorInternet) {
        super(bindingComponent, root, localFieldCount);
        this.btnTryAgain = btnTryAgain;
        this.loading = loading;
        this.txtErrorInternet = txtErrorInternet;
    }

    @NonNull
    public static ActivitySplashBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(final LayoutInflater inflater, final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // attachToRoot reaches the runtime as given, so with true the root is added to the parent
        // during inflation.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        // No parent and attachToRoot false: the caller decides where the root goes.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }

    public static ActivitySplashBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        // The cast is needed because the runtime's bind returns ViewDataBinding.
        return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
    }
}
