// Stand-in for the rewards SDK's user info bean (the SDK's account server is not rebuilt: it holds nothing).
package com.norvivel.online.bean;

public class UserInfo {
}
