package adconfig;

/** The SDK keys taken from a parsed remote config. */
public class AdConfig {
	public final String appLovin;
	public final String bigo;
	public final String ironSource;

	public AdConfig(String appLovin, String bigo, String ironSource) {
		this.appLovin = appLovin;
		this.bigo = bigo;
		this.ironSource = ironSource;
	}
}
