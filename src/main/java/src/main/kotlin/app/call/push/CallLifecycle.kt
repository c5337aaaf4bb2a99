package app.call.push

import app.core.notify.PushCallData
import app.core.notify.PushEndCallData

/**
 * Описывает поведение слоя, который хранит и контролирует бизнес-логику
 * обработки событий пушей о звонках
 */
interface CallLifecycle {
    /*
    Подписка на события репозиториев звонков и групповых звонков, навигация
    через роутер звонков при этих событиях
     */
    fun onCreate()
    /*
    Отписка от событий, освобождение ресурсов компонента
     */
    fun onDestroy()
    /*
    Получение пуша о звонке и совершение навигации на соответствующий экран
     */
    fun onPushCall(pushCallData: PushCallData)
    /*
    Получение пуша о завершении звонка
     */
    fun onPushEndCall(pushEndCallData: PushEndCallData)
}
