/*
 * Holds seven short string fields under one-letter keys, moving them to and from ContentValues and
 * rendering them as a compact JSON object. readFromValues fills every field and builds the JSON at
 * once; each setter clears the cached JSON, and getJson rebuilds it on the next call.
 * writeToValues copies the raw fields without the length checks that the JSON applies.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;

import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class EventExtras {
    //region Event parameter alias definition
    private static final String KEY_CS = "cs";
    private static final String KEY_N = "n";
    private static final String KEY_P = "p";
    private static final String KEY_C = "c";
    private static final String KEY_D = "d";
    private static final String KEY_T = "t";
    private static final String KEY_S = "s";
    //endregion

    //region Event parameter length limit
    private static final int MAX_N_LENGTH = 20;
    /**
     * Caps apply only in buildJson: a value longer than its cap is left out of the JSON entirely,
     * not shortened, while writeToValues still stores it whole; cs has no cap.
     */
    private static final int MAX_P_LENGTH = 20;
    private static final int MAX_C_LENGTH = 20;
    private static final int MAX_D_LENGTH = 10;
    private static final int MAX_T_LENGTH = 10;
    private static final int MAX_S_LENGTH = 25;
    //endregion

    private String cs;
    private String nValue;
    private String pValue;
    private String cValue;
    private String dValue;
    private String tValue;
    private String sValue;

    private String cachedJson = null;

    /**
     * getAsString yields null for a missing key, so an absent key clears the matching field rather
     * than keeping its old value.
     */
    void readFromValues(ContentValues values) {
        cs = values.getAsString(KEY_CS);
        nValue = values.getAsString(KEY_N);
        pValue = values.getAsString(KEY_P);
        cValue = values.getAsString(KEY_C);
        dValue = values.getAsString(KEY_D);
        tValue = values.getAsString(KEY_T);
        sValue = values.getAsString(KEY_S);

        buildJson();
    }

    /**
     * All seven keys are put even when null, so the target gets explicit nulls for unset fields;
     * updateGeoLocation passes these values to the provider as they are.
     */
    void writeToValues(ContentValues values) {
        values.put(KEY_CS, cs);
        values.put(KEY_N, nValue);
        values.put(KEY_P, pValue);
        values.put(KEY_C, cValue);
        values.put(KEY_D, dValue);
        values.put(KEY_T, tValue);
        values.put(KEY_S, sValue);
    }

    public String getCs() {
        return cs;
    }

    public void setCs(String cs) {
        this.cs = cs;
        this.cachedJson = null;
    }

    public String getNValue() {
        return nValue;
    }

    public void setNValue(String nValue) {
        this.nValue = nValue;
        this.cachedJson = null;
    }

    public String getPValue() {
        return pValue;
    }

    public void setPValue(String pValue) {
        this.pValue = pValue;
        this.cachedJson = null;
    }

    public String getCValue() {
        return cValue;
    }

    public void setCValue(String cValue) {
        this.cValue = cValue;
        this.cachedJson = null;
    }

    public String getDValue() {
        return dValue;
    }

    public void setDValue(String dValue) {
        this.dValue = dValue;
        this.cachedJson = null;
    }

    public String getTValue() {
        return tValue;
    }

    public void setTValue(String tValue) {
        this.tValue = tValue;
        this.cachedJson = null;
    }

    public String getSValue() {
        return sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
        this.cachedJson = null;
    }
    /**
     * Null and empty values are skipped; an n of 21 characters is dropped while a d of exactly 10
     * is kept, since each check is length <= cap.
     */
    private void buildJson() {
        final JsonUtils.JsonBuilder json = JsonUtils.builder(new JSONObject());
        if (cs != null && cs.length() > 0) {
            json.put(KEY_CS, cs);
        }
        if (nValue != null && nValue.length() > 0) {
            if (nValue.length() <= MAX_N_LENGTH) {
                json.put(KEY_N, nValue);
            }
        }
        if (pValue != null && pValue.length() > 0) {
            if (pValue.length() <= MAX_P_LENGTH) {
                json.put(KEY_P, pValue);
            }
        }
        if (cValue != null && cValue.length() > 0) {
            if (cValue.length() <= MAX_C_LENGTH) {
                json.put(KEY_C, cValue);
            }
        }
        if (dValue != null && dValue.length() > 0) {
            if (dValue.length() <= MAX_D_LENGTH) {
                json.put(KEY_D, dValue);
            }
        }
        if (tValue != null && tValue.length() > 0) {
            if (tValue.length() <= MAX_T_LENGTH) {
                json.put(KEY_T, tValue);
            }
        }
        if (sValue != null && sValue.length() > 0) {
            if (sValue.length() <= MAX_S_LENGTH) {
                json.put(KEY_S, sValue);
            }
        }
        cachedJson = json.toString();
    }

    /**
     * Rebuilds on an empty cache as well as a null one, so a blank result never stays cached.
     */
    String getJson() {
        if (cachedJson == null || cachedJson.length() == 0) {
            buildJson();
        }
        return cachedJson;
    }
}
