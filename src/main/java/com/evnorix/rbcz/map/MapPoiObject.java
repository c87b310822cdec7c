package com.evnorix.rbcz.map;

import com.google.maps.android.clustering.ClusterItem;
import com.huawei.hms.maps.model.LatLng;
import com.evnorix.rbcz.api.ResourcesHelperKt;
import com.evnorix.rbcz.api.model.branches.ATMBranch;
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerBranch;

import cz.rb.app.smartphonebanking.R;

import org.jetbrains.annotations.NotNull;

/**
 * Map point of interest object (POI)
 */
public class MapPoiObject implements ClusterItem
{
    private ATMBranch atmBranch;
    private RbClubPartnerBranch clubBranch;
    private String title;
    private String snippet;
    private boolean usesClubBranch;

    public MapPoiObject(@NotNull ATMBranch atm)
    {
    	super();
        this.atmBranch = atm;
        this.usesClubBranch = false;
    }

    public MapPoiObject(RbClubPartnerBranch club)
    {
    	super();
    	this.clubBranch = club;
        this.usesClubBranch = true;
    }

    public ATMBranch getAtmBranch()
    {
        return atmBranch;
    }

    public RbClubPartnerBranch getClubBranch()
    {
        return clubBranch;
    }

    public Double getDistance()
    {
        return (usesClubBranch) ? clubBranch.getCalculatedDistance() : atmBranch.getDistance();
    }

    public LatLng getLatLng()
    {
        return (usesClubBranch) ?
                new LatLng(clubBranch.getPremiumRbClubPartnerBranch().getAddress().getLatitude(),
                        clubBranch.getPremiumRbClubPartnerBranch().getAddress().getLongitude()) :
                atmBranch.getLatLngCoordinates();
    }

    public int getMarkerIcon()
    {
        return (usesClubBranch) ? R.drawable.rb_club_marker_dot : ResourcesHelperKt.getBranchIconRes(atmBranch);
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public com.google.android.gms.maps.model.LatLng getPosition()
    {
        if (usesClubBranch) {
            return new com.google.android.gms.maps.model.LatLng(
                    clubBranch.getPremiumRbClubPartnerBranch().getAddress().getLatitude(),
                    clubBranch.getPremiumRbClubPartnerBranch().getAddress().getLongitude());
        } else {
            LatLng coords = atmBranch.getLatLngCoordinates();
            return new com.google.android.gms.maps.model.LatLng(coords.latitude, coords.longitude);
        }
    }

    @Override
    public String getSnippet()
    {
        return  snippet;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public Float getZIndex()
    {
        return null;
    }
}
