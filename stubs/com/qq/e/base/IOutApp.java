// Stand-in for the GDT SDK's com.qq.e.base.IOutApp: marks an activity shown outside the app.
package com.qq.e.base;

public interface IOutApp extends IBase {
}
