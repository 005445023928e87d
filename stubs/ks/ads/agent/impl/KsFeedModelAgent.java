// Stand-in for the Kuaishou agent of template feed ads: they go straight to the engine's item, nothing is kept here.
package ks.ads.agent.impl;

public class KsFeedModelAgent {
}
