package com.elvevik.koudai.j;

/** 同 com.elvevik.koudai.model.AttributeValue */
public class AttributeValue extends com.elvevik.koudai.model.AttributeValue {
	public AttributeValue(String name, String value) {
		super(name, value);
	}
}
