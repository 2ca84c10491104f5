/*
 * Bundles a marker's title, color, integer icon and optional colorCodeJs value.
 */
package common.util

data class MarkerInfo(
    public val title: String,
    public val color: String,
    public val icon: Int,
    public val colorCodeJs: String?,
)
