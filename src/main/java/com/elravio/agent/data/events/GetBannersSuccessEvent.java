/*
 * Carries a list of Banner models; the list reference is stored as given, not copied.
 */
package com.elravio.agent.data.events;

import com.elravio.agent.models.Banner;

import java.util.List;

public class GetBannersSuccessEvent extends BaseEvent{

    public List<Banner> bannerList;

    public GetBannersSuccessEvent(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }
}
