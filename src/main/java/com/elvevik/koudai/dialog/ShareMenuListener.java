package com.elvevik.koudai.dialog;

/** 同 OnShareItemSelectedListener */
public interface ShareMenuListener extends OnShareItemSelectedListener {
}
