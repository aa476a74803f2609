/* Stand-in for the Facebook Audience Network SDK: the project's own small replacement, not the vendor's code. */
package com.facebook.ads;

public class AdError {

	private final int mCode;
	private final String mMessage;

	public AdError(int code, String message){
		mCode = code;
		mMessage = message;
	}

	public String getErrorMessage(){
		return mMessage;
	}
}
