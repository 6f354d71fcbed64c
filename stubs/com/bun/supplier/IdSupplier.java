// Stand-in for the device-id (OAID) SDK's id holder (outside library, not served).
package com.bun.supplier;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();

    String getVAID();

    String getAAID();
}
