/*
 * Holds one serializable name and value string pair. Equality, hashing and ordering all use both
 * strings, so pairs can be matched, put in hash sets or sorted.
 */
package com.mt.net;

import java.io.Serializable;

/**
 * 名称值对组件类.
 */
public class NameValuePair2 implements Serializable,Comparable{
	private static final long serialVersionUID = 2721340807561333705L;
	
	public String name;
	public String value;
	
	public NameValuePair2(){
		
	}
	public NameValuePair2(String name,String value){
		this.name=name;
		this.value=value;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Parameter [name=").append(this.name).append(", value=")
				.append(this.value).append("]");
		return buf.toString();
	}
	
	/**
	 * 两个参数组件的名称值是否相同
	 * 
	 * @see Object#equals(Object)
	 */
	public boolean equals(final Object object) {
		if(object==null)
			return false;
		else if (this == object) { 
			return true;
		}
		else if (object instanceof NameValuePair2) {
			NameValuePair2 that = (NameValuePair2) object;
			return ((this.getName()).equals(that.getName())) && 
					 this.getValue().equals(that.getValue());
		}
		else {
			return false;
		}
		
	}
	
	@Override
	public int hashCode() {
		// Combines the two string hashes as 31 * hash(name) + hash(value), taking 0 for a null
		// field; for name "a" (hash 97) and a null value the result is 97 * 31 = 3007.
		int result = (name == null) ? 0 : name.hashCode();
		result = 31 * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}
	
	/**
	 * Casts the argument, so passing an object that is not a NameValuePair2 raises
	 * ClassCastException.
	 */
	public int compareTo(Object o) {
		return compareByNameAndValue((NameValuePair2)o);
	}
	
	/**
	 * Orders by name first and compares values only when names tie, both by String natural order;
	 * ("a","z") sorts before ("b","a").
	 */
	public int compareByNameAndValue(NameValuePair2 kv) {
		int ret = name.compareTo(kv.getName());
		if (ret == 0) {
			ret = value.compareTo(kv.getValue());
		}
		return ret;
	}
	
}
