package app.userlocation

typealias ScanSettings = userlocation.ScanSettings
