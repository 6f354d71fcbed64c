package com.renvozo.openad.common.constants;

/**
 * The device's mobile carrier, from the SIM's IMSI prefix.
 */
public enum CarrierType {
    UNKNOWN, CMCC, CUCC, CTCC, OTHER
}
