package com.jalvovan.infra.plist.data

/**
 * Property List XML data class
 *
 * XML 형식을 객체로 파싱하기 위한 데이터 클래스.
 * plist 내부에서 지정한 스키마를 기반으로 데이터 계약 측면에서 파싱을 수행한다.
 * 모든 XML은 반드시 [com.jalvovan.infra] 모듈 내에서만 파싱된다.
 *
 * @param [type]        해당 엘리먼트의 `type` 값
 * @param [label]      해당 엘리먼트의 식별자
 * @param [icon]        해당 엘리먼트가 대표할 아이콘의 식별자
 * @param [file]        해당 엘리먼트에서 사용하는 리소스의 경로
 * @param [text]        해당 엘리먼트와 관련된 텍스트
 */
internal data class AboutPlistDictionary(
    val type: String?,
    val label: String?,
    val icon: String?,
    val file: String?,
    val text: String?
)
