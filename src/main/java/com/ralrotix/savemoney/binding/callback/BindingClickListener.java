/*
 * Re-exposes the generated BindingClickListener and its ItemClickCallback under this package,
 * passing the callback and source id straight through. The nested interface adds no methods.
 */
package com.ralrotix.savemoney.binding.callback;

/**
 * {@link com.ralrotix.savemoney.generated.callback.BindingClickListener} under the package some
 * bindings import it from.
 */
public class BindingClickListener extends com.ralrotix.savemoney.generated.callback.BindingClickListener {

    public BindingClickListener(ItemClickCallback callback, int sourceId) {
        super(callback, sourceId);
    }

    public interface ItemClickCallback extends com.ralrotix.savemoney.generated.callback.BindingClickListener.ItemClickCallback {
    }
}
