// Stand-in for the GDT SDK's com.qq.e.base.IInApp: marks an activity where in-app ads may show.
package com.qq.e.base;

public interface IInApp extends IBase {
}
