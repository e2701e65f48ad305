// Stand-in for Banner 1.4.x listener.OnBannerClickListener: told the page tapped, counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
