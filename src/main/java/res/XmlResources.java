package res;

// R-like holder for the XML resources the code names.
public final class XmlResources {
    public static final int remoteConfigDefaults = R.xml.remote_config_defaults;
}
