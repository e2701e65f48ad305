// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: the layout an OnRefreshListener is told
// about (the app calls nothing on it).
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshLayout declares methods such as finishRefresh.
 */
public interface RefreshLayout {
}
