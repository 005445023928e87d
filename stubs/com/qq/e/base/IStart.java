// Stand-in for the GDT SDK's com.qq.e.base.IStart: marks the app's launch activity.
package com.qq.e.base;

public interface IStart extends IBase {
}
