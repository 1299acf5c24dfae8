/*
 * Lists the kinds of user data the privacy module deals with. Each constant carries a string in
 * value equal to its own name with the first letter lowercased; for example, SquareCircle gives
 * squareCircle.
 */
package com.tortetix.sgch.module.privacy;

public enum UserCollectionOptionEnum {
	Avatar("avatar"),
	Nickname("nickname"),
	Phone("phone"),
	Sex("sex"),
	Device("device"),
	Position("position"),
	Picture("picture"),
	Audio("audio"),
	SquareCircle("squareCircle"),
	Goods("goods"),
	Car("car"),
	RealInfo("realInfo"),
	DriverLicense("driverLicense"),
	DrivingLicense("drivingLicense"),
	CompanyAuthentication("companyAuthentication"),
	ProfessionalQualificationCertificate("professionalQualificationCertificate"),
	RoadTransportOperationLicense("roadTransportOperationLicense"),
	WechatInfo("wechatInfo");

	/**
	 * Public and read directly, as there is no getter.
	 */
	public String value;

	UserCollectionOptionEnum(String value) {
		this.value = value;
	}
}
