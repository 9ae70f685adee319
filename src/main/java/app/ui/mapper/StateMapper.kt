package app.ui.mapper

import app.cell3.CellLocationInfo
import app.cellicon.CellIconMapper
import app.cellicon.CellPrintableMapper
import app.cellmap2.CellMapViewModel
import app.cells.CellsStore
import app.celllocation.LocationBundle
import app.function.Transformer
import app.gateway.SessionFactory
import app.geo.Location2
import hull.ConvexHull
import hull.Point
import hull.PointSorter
import map.view.MapStyle
import mapoverlay.MapOverlayView
import mapoverlay.MapOverlayView.CircleItemModel
import mapoverlay.MapOverlayView.LineItemModel
import mapoverlay.MapOverlayView.MarkerIcon.IconTextStyle
import mapoverlay.MapOverlayView.MarkerItemModel
import mapoverlay.MapOverlayView.PolygonItemModel
import mapoverlay.StrokeType
import measure.Dp

/**
 * Маппер для преобразования внутреннего состояния бизнес-логики [CellsStore.State] в
 * [CellMapViewModel].
 *
 * @property cellIconMapper Маппер, отвечающий за создание моделей иконок ячеек.
 * @property cellPrintableMapper Маппер для получения печатных названий типов ячеек для надписей и
 *   маркеров.
 * @property mainLocationMapper Маппер для преобразования данных (CellLocationInfo) в готовые к
 *   отображению на карте объекты (LocationBundle).
 * @property clustering Если true, использовать алгоритм выпуклой оболочки для области; если false
 *   - сортировку точек [PointSorter].
 */
class StateMapper(
    private val cellIconMapper: CellIconMapper,
    private val cellPrintableMapper: CellPrintableMapper,
    private val mainLocationMapper: SessionFactory,
    private val clustering: Boolean,
) : Transformer<CellsStore.State, CellMapViewModel> {
    /**
     * Создает модель круговой зоны покрытия для отображения на карте.
     * @param location Данные о местоположении вышки/базовой станции.
     * @param isSelected Флаг, указывающий, выбрана ли данная сота пользователем.
     * @return Модель [MapOverlayView.CircleItemModel] с настроенными стилями и толщиной обводки.
     */
    private fun createMarker(location: LocationBundle, isSelected: Boolean) =
        MapOverlayView.CircleItemModel(
            location = location.location,
            style = if (isSelected) MapStyle.D else MapStyle.C,
            strokeColorStyle = if (isSelected) MapStyle.B else MapStyle.A,
            radiusInMeters = location.location.acc,
            strokeWidth = if (isSelected) 4f else 3f,
            strokeType = StrokeType.Companion.create(20, 4),
        )

    /**
     * Every builder calls this on its own, so one cell's location may be mapped more than once per
     * state.
     */
    private fun mapLocation(cellLocationInfo: CellLocationInfo): LocationBundle =
        mainLocationMapper.map(cellLocationInfo)

    /**
     * Создает список маркеров-кругов (зоны покрытия) для всех невыбранных ячеек, если круги
     * видимы, а также для выбранной ячейки.
     */
    private fun buildMarkers(state: CellsStore.State): List<CircleItemModel> {
        // Circles for non-selected cells exist only while circle areas are visible. The selected
        // cell's circle is added below regardless of that flag.
        val allBut: List<CircleItemModel> =
            if (state.areCirclesAreasVisible) {
                state.cells
                    .filter { it.cellMeta != state.selectedCellId }
                    .map { info ->
                        createMarker(
                            location = mapLocation(info),
                            isSelected = false,
                        )
                    }
            } else {
                // hide circles
                emptyList()
            }
        // The selected circle is appended after all unselected ones, so when present it is always
        // last.
        return buildList {
            addAll(allBut)
            if (state.selectedCellId != null) {
                // Read once into a local so the lambda compares against the same value that passed
                // the null check.
                val selectedCellId = state.selectedCellId
                // If no entry in cells matches the selected id, no selected circle is added and
                // the list holds only the others.
                state.cells
                    .find { info -> info.cell.cell == selectedCellId }
                    ?.let { selectedCellInfo ->
                        add(
                            createMarker(
                                location = mapLocation(selectedCellInfo),
                                isSelected = true,
                            )
                        )
                    }
            }
        }
    }

    /** Создает список маркеров (иконок) ячеек, отображаемых на карте. */
    private fun buildCells(state: CellsStore.State): List<MarkerItemModel> {
        // One marker per cellInfoList entry. Only the selected one shows its label text and
        // border.
        return state.cellInfoList.map { info ->
            val isSelected = info.cell.cell == state.selectedCellId
            val locationBundle = mapLocation(info.locationInfo)
            val iconModel =
                cellIconMapper.createIconModel(
                    cellVisibility = info.cellVisibility,
                    hasLocation = info.isLocationAvailable(),
                    isSelected = isSelected,
                )
            val icon =
                IconTextStyle(
                    iconResId = iconModel.resId,
                    label = cellPrintableMapper.getPrintableForTower(info.cell.cell.cellType),
                    showText = isSelected,
                    showBorder = isSelected,
                    opacity = iconModel.opacity,
                    tint = iconModel.colorResId,
                )
            MarkerItemModel(
                location = locationBundle.location,
                icon = icon,
                title = cellPrintableMapper.getPrintableForMarker(info.cell.cell.cellType),
                null,
                null,
                cell = info.cell.cell,
            )
        }
    }

    /** Создает список меток-кругов для точек обнаружения выбранной ячейки. */
    private fun buildLabels(state: CellsStore.State): List<CircleItemModel> {
        // Detection points are filled circles with zero stroke width, so they have no outline.
        return state.selectedCellDetectionLocations.map {
            CircleItemModel(
                location = it,
                style = MapStyle.E,
                strokeColorStyle = MapStyle.E,
                radiusInMeters = Dp.radiusForAccuracy(it.acc, 50f),
                strokeWidth = 0f,
                strokeType = StrokeType.SolidStroke,
            )
        }
    }

    /**
     * Создает линии, соединяющие центр выбранной станции с точками обнаружения её сигнала.
     */
    private fun buildOverlays(state: CellsStore.State): List<LineItemModel> {
        // Lines exist only when the selected cell is found in cells. Each detection point gets one
        // line to that cell's location.
        return state.cells
            .find { it.cell.cell == state.selectedCellId }
            ?.let { selectedModel ->
                val location = mapLocation(selectedModel)
                state.selectedCellDetectionLocations.map {
                    LineItemModel(
                        location = it,
                        connectedLocation = location.location,
                        style = MapStyle.E,
                        stroke = 2f,
                        type = StrokeType.Companion.create(5, 5),
                    )
                }
            } ?: emptyList()
    }

    /**
     * Создает полигон по точкам обнаружения выбранной ячейки, используя алгоритм выпуклой оболочки
     * или сортировку точек; при отсутствии точек полигон не создается.
     */
    private fun buildClusters(state: CellsStore.State): List<PolygonItemModel> {
        val source: List<Point> = state.selectedCellDetectionLocations.map { Point(location = it) }
        val area =
            if (clustering) {
                // A convex hull keeps only the outer points, so interior detections do not become
                // polygon vertices.
                ConvexHull().convexHull(source.toTypedArray())
            } else {
                // Without clustering, the polygon follows PointSorter's angle ordering of the
                // detection points.
                PointSorter().sortByAngle(source)
            }
        val locations: List<Location2> = area.map(Point::location)
        return buildList {
            // Only emptiness is checked, so a single location still produces a polygon.
            if (locations.isNotEmpty()) {
                add(
                    PolygonItemModel(
                        points = locations,
                        style = MapStyle.F,
                        fillColorOpacity = 0.5f,
                        zIndex = 20f,
                    )
                )
            }
        }
    }

    /**
     * Coverage circles precede detection-point circles in markers, and each list keeps its own
     * order.
     */
    override fun invoke(state: CellsStore.State): CellMapViewModel =
        CellMapViewModel(
            cells = buildCells(state),
            circleItems = buildMarkers(state) + buildLabels(state),
            lineItems = buildOverlays(state),
            polygonItems = buildClusters(state),
        )
}
