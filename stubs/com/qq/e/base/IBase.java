// Stand-in for the GDT SDK's com.qq.e.base.IBase: marks an activity of the app.
package com.qq.e.base;

public interface IBase {
}
