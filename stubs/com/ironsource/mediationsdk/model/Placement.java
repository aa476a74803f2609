/* Stand-in for the IronSource SDK: the project's own small replacement, not the vendor's code. */
package com.ironsource.mediationsdk.model;

public class Placement {

	private final String mName;

	public Placement(String name){
		mName = name;
	}

	@Override
	public String toString(){
		return mName;
	}
}
