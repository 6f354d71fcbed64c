package com.elvevik.koudai.template;

/** 同 TemplateItemClickListener */
public interface OnTemplateItemClickListener extends TemplateItemClickListener {
}
