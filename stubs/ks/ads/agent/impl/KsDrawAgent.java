// Stand-in for the Kuaishou agent of draw ads: they go straight to the engine's item, nothing is kept here.
package ks.ads.agent.impl;

public class KsDrawAgent {
}
