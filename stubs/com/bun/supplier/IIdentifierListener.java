// Stand-in for the device-id (OAID) SDK's listener (outside library, not served).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
