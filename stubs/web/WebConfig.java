// Stand-in for AgentWeb's configuration: the prefix of its log tags.
package web;

public class WebConfig {
    public static final String prefix = "agentweb-";
}
