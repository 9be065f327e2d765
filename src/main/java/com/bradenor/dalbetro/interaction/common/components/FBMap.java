/*
 * Holds one string key/value pair; Gson reads and writes both fields under the JSON names key and
 * value.
 */
package com.bradenor.dalbetro.interaction.common.components;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FBMap {

	
	@Expose
	@SerializedName("key")
	public String key;
	
	@Expose 
	@SerializedName("value") 
	public String value;
	
	public FBMap(String key, String value){
		this.key = key;
		this.value = value;
	} 

	
}
