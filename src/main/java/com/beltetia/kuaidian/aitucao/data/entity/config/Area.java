/*
 * Models one entry of a province, city and district hierarchy, where level selects which of the
 * name fields is meaningful. toString and getFullAreaString both branch on level to pick the
 * single name or the concatenated path, and nextLevel tells a caller which level to load below
 * this one. compareTo orders areas by code, and isChecked carries a selection flag that nothing
 * here reads.
 */
package com.beltetia.kuaidian.aitucao.data.entity.config;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * The constants 1 to 3 are the only levels that produce a name; any other value, or null, makes
 * the name methods return null.
 */
public class Area implements Serializable, Comparable {
    public static final int LEVEL_PROVINCE = 1;
    public static final int LEVEL_CITY = 2;
    public static final int LEVEL_DISTRICT= 3;
    private Long areaId;
    private String code;
    private String province;
    private String city;
    private String district;
    private Integer level;
    private boolean isChecked;

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Long getAreaId() {

        return areaId;
    }

    public String getCode() {
        return code;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getLevel() {
        return level;
    }

    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public String toString() {
        // level is an Integer, so the null check must run first; the comparisons below unbox it
        // and would throw on null.
        if (level == null) {
            return null;
        }
        if (level == LEVEL_PROVINCE) {
            return this.province;
        }
        if (level == LEVEL_CITY) {
            return this.city;
        }
        if (level == LEVEL_DISTRICT) {
            return this.district;
        }
        return null;
    }

    /**
     * Joins the names with no separator, so a district area yields province, city and district run
     * together as one string.
     */
    public String getFullAreaString() {
        if (level == null) {
            return null;
        }
        if (level == LEVEL_PROVINCE) {
            return this.province;
        }
        if (level == LEVEL_CITY) {
            return this.province + this.city;
        }
        if (level == LEVEL_DISTRICT) {
            return this.province + this.city + this.district;
        }
        return null;
    }

    /**
     * Returns -1 both for a district, which has no lower level, and for an unset or unknown level.
     */
    public int nextLevel() {
        if (level == null) {
            return -1;
        }
        if (level == LEVEL_PROVINCE) {
            return LEVEL_CITY;
        } else if (level == LEVEL_CITY) {
            return LEVEL_DISTRICT;
        }
        return -1;
    }

    /**
     * Returns -1 for an object of another class, so such objects always sort after this area.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (this == o) {
            return 0;
        }
        if (o == null || getClass() != o.getClass()) {
            return -1;
        }
        // An area without a code sorts before any area that has one.
        String otherCode = ((Area) o).getCode();
        if (this.code == null) {
            return otherCode == null ? 0 : -1;
        }
        if (otherCode == null) {
            return 1;
        }
        // Negating the reversed comparison gives ascending order by code; for codes "110000" and
        // "120000", "120000".compareTo("110000") is positive, so the result is negative and
        // "110000" sorts first.
        return -otherCode.compareTo(this.code);
    }
}
