package app.mark.check

/**
 *  Результат проверки [MarkType].
 */
data class MarkResult(
    /**
     *  Тип проверки.
     */
    val mark: MarkType,

    /**
     * Результат проверки.
     */
    val result: CheckStatus,

    /**
     * Данные полученные тестом.
     */
    val parcel: Any?
) {
    /**
     *  Статус проверки
     */
    enum class CheckStatus {
        /**
         *  Проверка пройдена успешно.
         */
        Passed,

        /**
         *  Проверка не пройдена.
         */
        Failed,

        /**
         *  Проверка не проведена.
         */
        Unchecked
    }
}
