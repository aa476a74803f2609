/*
 * Holds what every ad adapter shares. init stores the activity, the listener and the current
 * placement. A list of placement ids is walked as a ring by getNextPlcementId, and subclasses
 * supply loading and showing.
 */
package com.elrabex.mediation;

import com.elrabex.bricksbreakerball.BricksBallActivity;

import java.util.ArrayList;

/**
 * Base of the ad network adapters: the activity, the listener, the reload delay and the
 * placement ids that an adapter rotates through.
 */
public abstract class Adbase{

	protected BricksBallActivity mAct;
	protected MediationListener mListener;
	// In ms.
	protected int mReloadtime = 10 * 1000;
	protected boolean supportReward = true;

	private AdId mId;
	private String mPlacement;
	private final ArrayList<String> mPlacementIds = new ArrayList<String>();
	private int mPlacementIndex = 0;

	/**
	 * appid is not kept here, and placement is not put into the rotation list.
	 */
	public void init(BricksBallActivity	mact , String appid , String placement , MediationListener listener ){
		mAct = mact;
		mPlacement = placement;
		mListener = listener;
	}

	public String getCurrentPlacement(){
		return mPlacement;
	}

	public void AddPlacementId(String placementId){
		mPlacementIds.add(placementId);
	}

	public String getPlacemntId(){
		// Throws IndexOutOfBoundsException while no id has been added.
		return mPlacementIds.get(mPlacementIndex);
	}

	public String getNextPlcementId(){
		// Moves to the next id and wraps to the first. With three ids, index 2 becomes (2+1)%3 =
		// 0. On an empty list the modulo by zero throws ArithmeticException.
		mPlacementIndex = (mPlacementIndex + 1) % mPlacementIds.size();
		return getPlacemntId();
	}

	public void setAdId(AdId id){
		mId = id;
	}

	public AdId getId(){
		return mId;
	}

	public int getReloadTime(){
		return mReloadtime;
	}

	protected abstract void InitAdInterstitial();

	public abstract boolean canShow(String placementId);

	public abstract void show();

	protected abstract void reloaded();

	public void onResume(){
	}

	public void onPause(){
	}
}
