package com.jalvovan.infra.plist.data

/**
 * Property List XML data class
 *
 * XML 형식을 객체로 파싱하기 위한 데이터 클래스.
 * plist 내부에서 지정한 스키마를 기반으로 데이터 계약 측면에서 파싱을 수행한다.
 * 모든 XML은 반드시 [com.jalvovan.infra] 모듈 내에서만 파싱된다.
 *
 * @param [array]       Property List (XML) 의 모든 엘리먼트 정보
 */
internal data class AboutPlist(
    val array: List<AboutPlistDictionary>
)
