// Stand-in for the Umeng update SDK's status listener (the user's choice in the update dialog).
package com.umeng.b;

public interface a {
    void a(int status);
}
