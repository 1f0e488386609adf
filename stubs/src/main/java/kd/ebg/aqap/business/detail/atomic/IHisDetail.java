// Stand-in for the gateway platform.
package kd.ebg.aqap.business.detail.atomic;

public interface IHisDetail extends IDetail {
}
