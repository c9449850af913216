// Stand-in for the Umeng update SDK's download listener.
package com.umeng.b;

public interface b {
    /** Download progress. */
    void a(int progress);

    /** Download started. */
    void a();

    /** Download ended with a result and the file. */
    void a(int result, String file);
}
