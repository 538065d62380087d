package app.config;

import java.util.List;

/**
 * The ads part of the remote config: one key and placement list per SDK, the secondary lists,
 * the Facebook price factor and the maximum age of a loaded ad in seconds (0 for no limit).
 */
public class AdsConfig {
	public String appLovinSdkKey;
	public List<String> appLovinPlacements;
	public String bigoAppId;
	public List<String> bigoPlacements;
	public String ironSourceAppKey;
	public List<String> ironSourcePlacements;
	public List<String> secondaryAppLovinPlacements;
	public List<String> secondaryBigoPlacements;
	public List<String> secondaryIronSourcePlacements;
	public double facebookPriceFactor = 1;
	public int adMaxAgeSeconds;
}
